/*
 * Provides 17 shared instances, told apart only by an int kind, and each one acts as both a flag
 * source and a flag resolver. evaluateFlag reads a local and a remote version through the given
 * FlagReader and records in a FlagResult which one wins. readFlagValue maps the kind to one read
 * from the measurement library's internal classes. Some of those results are cast to int before
 * boxing and the rest are returned as produced.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.measurement.zzajj;
import com.google.android.gms.internal.measurement.zzajm;
import com.google.android.gms.internal.measurement.zzakb;
import com.google.android.gms.internal.measurement.zzakk;

import java.util.List;

public final class ConfigFlagKind implements FlagSource, FlagResolver {
   /**
    * One instance per kind; KIND_16 and any kind above 15 fall to the default branch of
    * readFlagValue.
    */
   public static final ConfigFlagKind KIND_0 = new ConfigFlagKind(0);
   public static final ConfigFlagKind KIND_1 = new ConfigFlagKind(1);
   public static final ConfigFlagKind KIND_2 = new ConfigFlagKind(2);
   public static final ConfigFlagKind KIND_3 = new ConfigFlagKind(3);
   public static final ConfigFlagKind KIND_4 = new ConfigFlagKind(4);
   public static final ConfigFlagKind KIND_5 = new ConfigFlagKind(5);
   public static final ConfigFlagKind KIND_6 = new ConfigFlagKind(6);
   public static final ConfigFlagKind KIND_7 = new ConfigFlagKind(7);
   public static final ConfigFlagKind KIND_8 = new ConfigFlagKind(8);
   public static final ConfigFlagKind KIND_9 = new ConfigFlagKind(9);
   public static final ConfigFlagKind KIND_10 = new ConfigFlagKind(10);
   public static final ConfigFlagKind KIND_11 = new ConfigFlagKind(11);
   public static final ConfigFlagKind KIND_12 = new ConfigFlagKind(12);
   public static final ConfigFlagKind KIND_13 = new ConfigFlagKind(13);
   public static final ConfigFlagKind KIND_14 = new ConfigFlagKind(14);
   public static final ConfigFlagKind KIND_15 = new ConfigFlagKind(15);
   public static final ConfigFlagKind KIND_16 = new ConfigFlagKind(16);
   /**
    * Selects which branch readFlagValue takes; evaluateFlag ignores it.
    */
   public final int kind;

   public ConfigFlagKind(int kind) {
      this.kind = kind;
   }

   @Override
   public FlagResult evaluateFlag(Context context, String name, FlagReader reader) {
      FlagResult result = new FlagResult();
      int localVersion = result.localVersion = reader.readLocalVersion(context, name);
      int selection = 1;
      int comparedVersion = 0;
      int remoteVersion;
      if (localVersion != 0) {
         // The boolean passed to readRemoteVersion is true only when no local version exists.
         remoteVersion = reader.readRemoteVersion(context, name, false);
         result.remoteVersion = remoteVersion;
      } else {
         remoteVersion = reader.readRemoteVersion(context, name, true);
         result.remoteVersion = remoteVersion;
      }

      int storedLocalVersion = result.localVersion;
      if (storedLocalVersion == 0) {
         // With neither version present there is nothing to pick, so selection 0 is returned
         // early.
         if (remoteVersion == 0) {
            selection = 0;
            result.selection = selection;
            return result;
         }
      } else {
         // A missing local version stays compared as 0, so local 0 with remote 2 gives selection
         // 1.
         comparedVersion = storedLocalVersion;
      }

      if (comparedVersion >= remoteVersion) {
         selection = -1;
      }

      result.selection = selection;
      return result;
   }

   @Override
   public Object readFlagValue() {
      switch(this.kind) {
      case 0:
         {
            // Reading FlagRegistry.entries first makes sure that class is initialized before the
            // value is read; each case repeats this.
            List entries = FlagRegistry.entries;
            return zzaio.zzG();
         }
      case 1:
         {
            List entries = FlagRegistry.entries;
            // Narrowed to int, so the caller receives an Integer.
            return (int)zzaio.zzaz();
         }
      case 2:
         {
            List entries = FlagRegistry.entries;
            return (int)zzaio.zzv();
         }
      case 3:
         {
            List entries = FlagRegistry.entries;
            return zzakb.zzf();
         }
      case 4:
         {
            List entries = FlagRegistry.entries;
            return (int)zzakb.zzd();
         }
      case 5:
         {
            List entries = FlagRegistry.entries;
            return (int)zzaio.zzs();
         }
      case 6:
         {
            List entries = FlagRegistry.entries;
            return (int)zzaio.zzay();
         }
      case 7:
         {
            List entries = FlagRegistry.entries;
            return zzaio.zzaj();
         }
      case 8:
         {
            List entries = FlagRegistry.entries;
            return zzaio.zzE();
         }
      case 9:
         {
            List entries = FlagRegistry.entries;
            return (int)zzaio.zzap();
         }
      case 10:
         {
            List entries = FlagRegistry.entries;
            return (int)zzaio.zzx();
         }
      case 11:
         {
            List entries = FlagRegistry.entries;
            return zzaio.zzj();
         }
      case 12:
         {
            List entries = FlagRegistry.entries;
            return zzajm.zzb();
         }
      case 13:
         {
            List entries = FlagRegistry.entries;
            return zzaix.zzb();
         }
      case 14:
         {
            List entries = FlagRegistry.entries;
            return zzajj.zzb();
         }
      case 15:
         {
            List entries = FlagRegistry.entries;
            return zzaio.zza();
         }
      default:
         {
            // Covers kind 16 and any other value not matched above, and returns a boxed boolean.
            boolean value = zzakk.zza();
            return new Boolean(value);
         }
      }
   }
}

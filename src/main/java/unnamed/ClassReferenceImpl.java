/*
 * Answers reflection-style queries about a wrapped Java Class: names, instance checks and
 * equality. The name methods return null for anonymous classes and give primitive arrays a name
 * ending in Array. Otherwise they prefer a Preconditions lookup over Java's own name. A table
 * built once at class load maps a fixed list of function-type classes to their positions, and
 * isInstance consults it first. equals and hashCode share ViewUtils.keyOf, which keeps them
 * consistent.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public final class ClassReferenceImpl implements ListScope, ClassSource {
    /**
     * Each listed class maps to its position counting from 0, so the 23 entries take values 0 to
     * 22.
     */
    public static final Map primitiveTypeIds;
    public final Class javaClass;

    static {
        Iterable asList = SaverList.asList(new Class[]{ZeroArgAction.class, InputConnectionCallback.class, Function2.class, Function1.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class});
        ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(asList, 10));
        int i = 0;
        for (Object obj : asList) {
            int i2 = i + 1;
            // Guards the running index against overflowing into negative values.
            if (i < 0) {
                SaverList.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new Pair((Class) obj, Integer.valueOf(i)));
            i = i2;
        }
        primitiveTypeIds = kotlin.collections.MapsKt.toMap(arrayList);
    }

    public ClassReferenceImpl(Class cls) {
        // getClass on a null argument throws NullPointerException, so javaClass is never null.
        cls.getClass();
        this.javaClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    public final String getQualifiedName() {
        Class cls = this.javaClass;
        Class<?> cls2 = cls;
        cls2.getClass();
        String str = null;
        if (cls2.isAnonymousClass()) {
            return null;
        }
        if (cls2.isLocalClass()) {
            return null;
        }
        // A primitive component with a known Kotlin name gets "Array" appended, so a lookup result
        // of kotlin.Int would give kotlin.IntArray; object arrays such as String[] always give
        // "kotlin.Array".
        if (cls2.isArray()) {
            Class<?> componentType = cls2.getComponentType();
            if (componentType.isPrimitive()) {
                String qualifiedName = Preconditions.kotlinQualifiedName(componentType.getName());
                if (qualifiedName != null) {
                    str = qualifiedName.concat("Array");
                }
            }
            if (str == null) {
                return "kotlin.Array";
            }
            return str;
        }
        String kotlinQualifiedName = Preconditions.kotlinQualifiedName(cls.getName());
        if (kotlinQualifiedName == null) {
            return cls.getCanonicalName();
        }
        return kotlinQualifiedName;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReferenceImpl) && ViewUtils.keyOf(this).equals(ViewUtils.keyOf((ListScope) obj));
    }

    public final String getSimpleName() {
        Class<?> cls = this.javaClass;
        cls.getClass();
        String str = null;
        if (cls.isAnonymousClass()) {
            return null;
        }
        // Local classes keep the text after "<enclosing method or constructor name>$", with the
        // simple name passed as fallback; for example "run$Helper" inside method run gives
        // "Helper". With neither enclosing member, everything after the first '$' is kept, or the
        // whole name when it has none.
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return Strings.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return Strings.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            int indexOfChar = Strings.indexOfChar(simpleName, '$', 0, 6);
            if (indexOfChar == -1) {
                return simpleName;
            }
            return simpleName.substring(indexOfChar + 1, simpleName.length());
        }
        if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String kotlinSimpleName = Preconditions.kotlinSimpleName(componentType.getName());
                if (kotlinSimpleName != null) {
                    str = kotlinSimpleName.concat("Array");
                }
            }
            if (str == null) {
                return "Array";
            }
            return str;
        }
        String kotlinSimpleName2 = Preconditions.kotlinSimpleName(cls.getName());
        if (kotlinSimpleName2 == null) {
            return cls.getSimpleName();
        }
        return kotlinSimpleName2;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.keyOf(this).hashCode();
    }

    public final boolean isInstance(Object obj) {
        Class<?> cls = this.javaClass;
        cls.getClass();
        Map map = primitiveTypeIds;
        map.getClass();
        // A hit in the table passes the class's position to ViewUtils.isInstanceOfPrimitive
        // instead of doing a direct Class check.
        Integer arity = (Integer) map.get(cls);
        if (arity != null) {
            return ViewUtils.isInstanceOfPrimitive(arity.intValue(), obj);
        }
        // Class.isInstance is always false for primitive classes such as int.class, so those are
        // first swapped for the class keyOf returns for their Kotlin class.
        return (cls.isPrimitive() ? ViewUtils.keyOf(KClassJvm.getKotlinClass(cls)) : cls).isInstance(obj);
    }

    @Override
    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}

/*
 * Turns one asynchronous step's result into the next future in a program-update chain, with kind
 * choosing which step this instance serves. Kind 0 takes a Boolean, and kind 1 or any other value
 * takes a status wrapper that decides how many byte payloads go to the BytecodeLoader.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProgramUpdateMapper implements AsyncTransform {
    public final int kind;
    public final ads_mobile_sdk.m24 program;

    public ProgramUpdateMapper(ads_mobile_sdk.m24 program, int kind) {
        this.kind = kind;
        this.program = program;
    }

    @Override
    public final ListenableFuture apply(Object bundle) {
        ListenableFuture result;
        switch (this.kind) {
            case 0:
                // A null Boolean fails with NullPointerException on unboxing; false records the
                // still-valid no-op event and returns the no-op result through l.e, while true
                // hands off to program.c(0).
                Boolean updateNeeded = (Boolean) bundle;
                if (!updateNeeded) {
                    this.program.d.b(ads_mobile_sdk.ir0.EVENT_ID_PRIMARY_UPDATE_PROGRAM_NOOP_LOCAL_PROGRAM_STILL_VALID);
                    result = com.google.common.util.concurrent.l.e(ads_mobile_sdk.l24.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
                } else {
                    result = this.program.c(0);
                }
                return result;

            default:
                ads_mobile_sdk.ms0 wrapper = (ads_mobile_sdk.ms0) bundle;
                BytecodeLoader componentRegistry = this.program.c;
                // A program-only status passes two arguments to load; a VM-and-program status adds
                // the payload from wrapper.y() as the middle argument.
                if (wrapper.x() == ads_mobile_sdk.pr3.STATUS_UPDATE_PROGRAM_BYTECODE) {
                    result = componentRegistry.load(wrapper.w(), wrapper.v().i());
                } else {
                    if (wrapper.x() == ads_mobile_sdk.pr3.STATUS_UPDATE_VM_AND_PROGRAM_BYTECODE) {
                        result = componentRegistry.load(wrapper.w(), wrapper.y().i(), wrapper.v().i());
                    } else {
                        // Any other status goes to Checks.illegalState; null is assigned only so
                        // the branch yields a value.
                        Checks.illegalState("Unreachable");
                        result = null;
                    }
                }
                return result;
        }
    }
}

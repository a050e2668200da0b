/*
 * Composes a text field from a plain String by keeping a FieldValue, which holds selection and
 * composition, in remembered state and forwarding to androidx.compose.foundation.text.c.a. It
 * first builds Compose change bitmasks for every parameter and skips the body when all of them
 * report unchanged. At the end it registers a BasicTextFieldRestart holding the same arguments so
 * the composer can run it again. Remembered values are read positionally, so the order of the
 * rememberedValue calls has to stay the same between compositions.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

const val DefaultFlags = 0

private val DefaultMinSize = SizeFactory.of(40.0f, 40.0f)

fun BasicTextField(
    value: String,
    onValueChange: OneArgAction,
    modifier: UiModifier,
    enabled: Boolean,
    alignment: TextAppearance?,
    keyboardOptions: KeyboardConfig,
    cursorColor: KeyboardActionSet?,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    shape: TextTransform?,
    decorationBox: OneArgAction?,
    cursorBrush: InteractionTracker?,
    textStyleOverride: BrushSpec?,
    decorator: ThreeArgAction?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composer2 = composer.startRestartGroup(2026950908)

    // Each parameter owns a three-bit slot in changed. When the caller left a slot at 0, the
    // composer compares the value and writes 4 for changed or 2 for same. For example, changed = 0
    // with a new value string gives (dirtyFlag and 0xe) == 4.
    var dirtyFlag = if ((changed and 6) == 0) {
        (if (composer2.changed(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changed(enabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // This slot is checked against the constant false rather than a parameter.
        dirtyFlag = dirtyFlag or (if (composer2.changed(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changed(alignment)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changed(keyboardOptions)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changed(cursorColor)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changed(singleLine)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirtyFlag = dirtyFlag or (if (composer2.changed(minLines)) 536870912 else 268435456)
    }

    var dirtyFlags1 = if ((changed1 and 6) == 0) {
        changed1 or (if (composer2.changed(maxLines)) 4 else 2)
    } else {
        changed1
    }
    // The decorationBox slot is filled with 0x180 without asking the composer, so that parameter
    // never marks the group dirty.
    dirtyFlags1 = (if ((changed1 and 0x30) == 0) {
        dirtyFlags1 or (if (composer2.changed(shape)) 32 else 16)
    } else {
        dirtyFlags1
    }) or 0x180
    if ((changed1 and 0xc00) == 0) {
        // The condition is inverted but the outcome matches the others: 1024 when unchanged and
        // 2048 when changed.
        dirtyFlags1 = dirtyFlags1 or (if (!composer2.changed(cursorBrush)) 1024 else 2048)
    }
    if ((changed1 and 0x6000) == 0) {
        dirtyFlags1 = dirtyFlags1 or (if (composer2.changed(textStyleOverride)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirtyFlags1 = dirtyFlags1 or (if (composer2.changedInstance(decorator)) 131072 else 65536)
    }

    val decorationBox2: OneArgAction?
    if (composer2.shouldExecute(
            (dirtyFlag and 0x12492493) != 306783378 || (0x12493 and dirtyFlags1) != 74898,
            dirtyFlag and 1
        )
    ) {
        composer2.startDefaults()
        // With bit 0 of changed set and valid defaults, the default section is skipped and the
        // passed decorationBox is kept. Otherwise the passed value is not used and a
        // DefaultCallbacks(3) is remembered once and used instead.
        if ((changed and 1) != 0 && !composer2.defaultsInvalid) {
            composer2.skipToGroupEnd()
            decorationBox2 = decorationBox
        } else {
            var defaultLayout = composer2.rememberedValue()
            if (defaultLayout === Composer.Empty) {
                defaultLayout = DefaultCallbacks(3)
                composer2.updateRememberedValue(defaultLayout)
            }
            decorationBox2 = defaultLayout as OneArgAction
        }
        composer2.endDefaults()

        if (isTraceInProgress()) {
            traceEventStart(
                2026950908,
                dirtyFlag,
                dirtyFlags1,
                "androidx.compose.foundation.text.BasicTextField (BasicTextField.kt:749)"
            )
        }

        // Created once for this position, starting from value with selection 0L and flag 6.
        var rR = composer2.rememberedValue()
        if (rR === Composer.Empty) {
            rR = mutableStateOf(FieldValue(value, 0L, 6))
            composer2.updateRememberedValue(rR)
        }

        @Suppress("UNCHECKED_CAST")
        val iS2 = rR as MutableState<FieldValue>
        val s2 = iS2.value
        val l2 = s2.selection
        val v = s2.composition
        // Takes the text from the new value but the selection and composition from the stored
        // state, so the cursor survives a new string.
        val t2 = FieldValue(AnnotatedText(value), l2, v)

        // The sync action is rebuilt whenever t2 differs from the last composition, and SideEffect
        // runs it after composition is applied.
        val fetchChars2 = composer2.changed(t2)
        var l3 = composer2.rememberedValue()
        if (fetchChars2 || l3 === Composer.Empty) {
            l3 = StateSyncAction(8, t2, iS2)
            composer2.updateRememberedValue(l3)
        }
        SideEffect(l3 as ZeroArgAction, composer2, 0)

        // True only when this composition found value changed, which resets textState to the new
        // string.
        val valueChanged = (dirtyFlag and 0xe) == 4
        var textStateValue = composer2.rememberedValue()
        if (valueChanged || textStateValue === Composer.Empty) {
            textStateValue = mutableStateOf(value)
            composer2.updateRememberedValue(textStateValue)
        }
        @Suppress("UNCHECKED_CAST")
        val textState = textStateValue as MutableState<String>

        @Suppress("UNUSED_VARIABLE")
        val defaultImeConfig = ImeConfig.Default

        val typeCode = keyboardOptions.typeCode
        var typeBox: TypeCodeBox? = TypeCodeBox(typeCode)
        // A typeCode of 0 resolves to 1 and an actionCode of -1 resolves to 1; other codes go
        // through their boxes.
        if (typeCode == 0) {
            typeBox = null
        }
        val resolvedTypeCode = typeBox?.value ?: 1

        val actionCode = keyboardOptions.actionCode
        var actionBox: ActionCodeBox? = ActionCodeBox(actionCode)
        if (actionCode == -1) {
            actionBox = null
        }
        val resolvedActionCode = actionBox?.value ?: 1

        val imeConfig = ImeConfig(
            singleLine,
            0,
            true,
            resolvedTypeCode,
            resolvedActionCode,
            ExtraOptions.EMPTY
        )

        // With singleLine set, both line limits become 1 and the multi-line flag is false; for
        // example minLines 2 and maxLines 5 become 1 and 1.
        val z = !singleLine
        val i13 = if (singleLine) 1 else maxLines
        val i14 = if (singleLine) 1 else minLines

        // The change lambda is rebuilt when textState changes or when the onValueChange slot reads
        // 32, meaning changed.
        val zChanged = composer2.changed(textState) or ((dirtyFlag and 0x70) == 32)
        var st_3 = composer2.rememberedValue()
        if (zChanged || st_3 === Composer.Empty) {
            st_3 = ValueChangeLambda(
                onValueChange,
                iS2,
                textState,
                1
            )
            composer2.updateRememberedValue(st_3)
        }

        val filter6 = st_3 as OneArgAction

        // Shifting the second group left by 9 and masking moves each slot to the position the
        // callee expects for that argument.
        val shiftedFlags = dirtyFlags1 shl 9
        androidx.compose.foundation.text.c.a(
            t2,
            filter6,
            modifier,
            alignment,
            shape,
            decorationBox2,
            cursorBrush,
            textStyleOverride,
            z,
            i14,
            i13,
            imeConfig,
            cursorColor,
            enabled,
            decorator,
            composer2,
            (dirtyFlag and 0x380) or ((dirtyFlag shr 6) and 0x1c00) or (shiftedFlags and 0xe000) or
                    (shiftedFlags and 0x70000) or (0x380000 and shiftedFlags) or (shiftedFlags and 0x1c00000),
            (dirtyFlag and 0xe000) or (((dirtyFlag shr 15) and 0x380) or (dirtyFlag and 0x1c00)) or
                    (dirtyFlags1 and 0x70000)
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer2.skipToGroupEnd()
        decorationBox2 = decorationBox
    }

    // If the composer returns a scope, a restart holding the same arguments is registered, with
    // decorationBox2 as resolved above.
    val scope: ScopeUpdateScope? = composer2.endRestartGroup()
    scope?.updateScope(
        BasicTextFieldRestart(
            value,
            onValueChange,
            modifier,
            enabled,
            alignment,
            keyboardOptions,
            cursorColor,
            singleLine,
            minLines,
            maxLines,
            shape,
            decorationBox2,
            cursorBrush,
            textStyleOverride,
            decorator,
            changed,
            changed1
        )
    )
}

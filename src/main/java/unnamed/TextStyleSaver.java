/*
 * Implements one two-argument function whose behaviour is fixed by the constructor's kind. Most
 * cases either turn a value into a list of already-saved parts, using the first argument as the
 * saver scope, or pull one field back out of a holder. Cases 9 and 10 build a serializer for a
 * class and its type arguments, 13 to 15 act as fold steps whose first argument is the running
 * accumulator, and 17 and default apply a transform forward or backward.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.ArrayList;
import java.util.List;

/** Savers and context-element folds, selected by {@link #kind}. */
public final class TextStyleSaver implements TwoArgFunction {
    /**
     * Any value above 17, or below 0, runs the backward transform in the default branch.
     */
    public final int kind;

    public TextStyleSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            // Cases 0, 4, 5, 7 and 8 ignore the first argument and return one field of the second.
            case 0:
                return ((SavedValueHolder) second).value;
            case 1: {
                SaverScope saverScope = (SaverScope) first;
                TextStyleData value = (TextStyleData) second;
                // The foreground colour is read through getColor(), whereas the background further
                // down is wrapped as stored.
                Object color = SaverRegistry.save(new ColorValue(value.foreground.getColor()), SaverRegistry.colorSaver, saverScope);
                Object fontSize = SaverRegistry.save(new TextUnitValue(value.fontSize), SaverRegistry.textUnitSaver, saverScope);
                Object fontWeight = SaverRegistry.save(value.fontWeight, SaverRegistry.fontWeightSaver, saverScope);
                Object fontStyle = SaverRegistry.save(value.fontStyle, SaverRegistry.fontStyleSaver, saverScope);
                Object fontSynthesis = SaverRegistry.save(value.fontSynthesis, SaverRegistry.fontSynthesisSaver, saverScope);
                // Index 5 always holds -1 in place of a saved font family, and the feature
                // settings string at index 6 goes in unsaved, as is.
                Integer fontFamilyMarker = -1;
                String fontFeatureSettings = value.fontFeatureSettings;
                Object letterSpacing = SaverRegistry.save(new TextUnitValue(value.letterSpacing), SaverRegistry.textUnitSaver, saverScope);
                Object baselineShift = SaverRegistry.save(value.baselineShift, SaverRegistry.baselineShiftSaver, saverScope);
                Object geometricTransform = SaverRegistry.save(value.geometricTransform, SaverRegistry.geometricTransformSaver, saverScope);
                Object localeList = SaverRegistry.save(value.localeList, SaverRegistry.localeListSaver, saverScope);
                Object background = SaverRegistry.save(new ColorValue(value.background), SaverRegistry.colorSaver, saverScope);
                Object textDecoration = SaverRegistry.save(value.textDecoration, SaverRegistry.textDecorationSaver, saverScope);
                Object shadow = SaverRegistry.save(value.shadow, SaverRegistry.shadowSaver, saverScope);
                // Fourteen entries at fixed positions: colour 0, font size 1, weight 2, style 3,
                // synthesis 4, marker 5, feature settings 6, letter spacing 7, baseline shift 8,
                // geometric transform 9, locale list 10, background 11, decoration 12, shadow 13;
                // reordering moves every later index.
                return SaverList.listOf(new Object[] {
                        color,
                        fontSize,
                        fontWeight,
                        fontStyle,
                        fontSynthesis,
                        fontFamilyMarker,
                        fontFeatureSettings,
                        letterSpacing,
                        baselineShift,
                        geometricTransform,
                        localeList,
                        background,
                        textDecoration,
                        shadow,
                });
            }
            case 2: {
                SaverScope saverScope = (SaverScope) first;
                LinkStyleSet styles = (LinkStyleSet) second;
                Saver styleSaver = SaverRegistry.textStyleDataSaver;
                // The four link states are saved in the order normal, focused, hovered, pressed,
                // each through the same text-style saver.
                return SaverList.listOf(new Object[] {
                        SaverRegistry.save(styles.normal, styleSaver, saverScope),
                        SaverRegistry.save(styles.focused, styleSaver, saverScope),
                        SaverRegistry.save(styles.hovered, styleSaver, saverScope),
                        SaverRegistry.save(styles.pressed, styleSaver, saverScope),
                });
            }
            case 3: {
                SaverScope saverScope = (SaverScope) first;
                KindPair pair = (KindPair) second;
                // pair.first is stored unsaved at index 0; only the kind is wrapped and saved.
                return SaverList.listOf(new Object[] {
                        pair.first,
                        SaverRegistry.save(new IntKind(pair.kind), KindSavers.intKindSaver, saverScope),
                });
            }
            case 4:
                return ((IntKind) second).value;
            case 5:
                return ((ValueBox) second).value;
            case 6: {
                SaverScope saverScope = (SaverScope) first;
                IndexPair pair = (IndexPair) second;
                // Opposite layout to case 3: the wrapped index comes first and the second value is
                // stored unsaved at index 1.
                return SaverList.listOf(new Object[] {
                        SaverRegistry.save(new IndexKind(pair.index), KindSavers.indexKindSaver, saverScope),
                        pair.second,
                });
            }
            case 7:
                return ((IndexKind) second).value;
            case 8:
                return ((IntStateHolder) second).state.getIntValue();
            case 9: {
                TypeClassRef typeClass = (TypeClassRef) first;
                List typeArguments = (List) second;
                ArrayList serializers = SerializerLookup.serializersFor(ModuleDefaults.DEFAULT, typeArguments, true);
                return SerializerLookup.parametrizedSerializerFor(typeClass, serializers, new TypeArgumentProvider(typeArguments, 2));
            }
            // Same lookup as case 9 except provider variant 3; a found serializer is wrapped as
            // nullable, and null comes back when none is found.
            case 10: {
                TypeClassRef typeClass = (TypeClassRef) first;
                List typeArguments = (List) second;
                ArrayList serializers = SerializerLookup.serializersFor(ModuleDefaults.DEFAULT, typeArguments, true);
                ValueSerializer serializer = SerializerLookup.parametrizedSerializerFor(typeClass, serializers, new TypeArgumentProvider(typeArguments, 3));
                return serializer != null ? SerializerWrappers.asNullable(serializer) : null;
            }
            case 11: {
                ScrollerPosition position = (ScrollerPosition) second;
                // Saves [offset, isVertical]: an offset of 120 with vertical orientation gives
                // [120.0, true], and any other orientation stores false.
                return SaverList.mutableListOf(position.offset.getFloatValue(), (Orientation) position.orientation.getValue() == Orientation.Vertical);
            }
            case 12: {
                SaverScope saverScope = (SaverScope) first;
                EditingValue editingValue = (EditingValue) second;
                return SaverList.listOf(new Object[] {
                        SaverRegistry.save(editingValue.text, SaverRegistry.textSaver, saverScope),
                        SaverRegistry.save(new TextSelectionRange(editingValue.selection), SaverRegistry.selectionSaver, saverScope),
                });
            }
            case 13: {
                // Counts thread-bound elements; a zero count yields the element itself.
                ContextElement element = (ContextElement) second;
                // Trace over three thread-bound elements starting from 0: the first returns the
                // element itself, the second sees a non-Integer accumulator, treats it as 1 and
                // returns 2, and the third returns 3; other elements pass the accumulator through
                // unchanged.
                if (element instanceof ThreadBoundElement) {
                    int count = first instanceof Integer ? (Integer) first : 1;
                    return count == 0 ? element : Integer.valueOf(count + 1);
                }
                return first;
            }
            case 14: {
                ThreadBoundElement found = (ThreadBoundElement) first;
                ContextElement element = (ContextElement) second;
                // Keeps the first thread-bound element met in the fold; later ones are ignored,
                // and null comes back when none appears.
                if (found != null) {
                    return found;
                }
                if (element instanceof ThreadBoundElement) {
                    return (ThreadBoundElement) element;
                }
                return null;
            }
            case 15: {
                ThreadStateSnapshot state = (ThreadStateSnapshot) first;
                ContextElement element = (ContextElement) second;
                if (element instanceof ThreadBoundElement) {
                    ThreadBoundElement threadElement = (ThreadBoundElement) element;
                    // Each element installs its value for state.context, and the value it replaced
                    // goes into the same slot as the element, so slot i pairs an element with what
                    // it displaced; both arrays need room for every thread-bound element or the
                    // store throws ArrayIndexOutOfBoundsException.
                    Object oldValue = threadElement.updateThreadContext(state.context);
                    int index = state.index;
                    state.values[index] = oldValue;
                    state.index = index + 1;
                    state.elements[index] = threadElement;
                }
                return state;
            }
            case 16: {
                CollapsingBarState barState = (CollapsingBarState) second;
                // Saved order is offset limit, height offset, content offset.
                Float[] values = new Float[3];
                values[0] = barState.offsetLimit;
                values[1] = barState.heightOffset.getFloatValue();
                values[2] = barState.contentOffset.getFloatValue();
                return SaverList.mutableListOf(values);
            }
            case 17:
                // Kind 17 runs the forward transform; the default branch runs the backward one
                // with the same argument roles.
                return ((ValueTransformer) first).applyForward((TransformInput) second);
            default:
                return ((ValueTransformer) first).applyBackward((TransformInput) second);
        }
    }
}

/*
 * One object serves three callback interfaces, and each method casts the shared target field to
 * the type it needs: curve parameters for transform, a map applier for polyline clicks, and a
 * one-argument function for task success. Which callback is valid depends on what the constructor
 * received. Calling any other callback on that instance throws ClassCastException.
 */
package app.curve;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Iterator;

import mapcompose.InputHandlerNode;
import mapcompose.MapApplier;
import mapcompose.PolylineNode;

public final class PolylineCallback implements Transform, OnSuccessListener, GoogleMap.OnPolylineClickListener {
    /**
     * Holds whichever object the chosen callback works on. It is set once in the constructor and
     * never reassigned.
     */
    public final Object target;

    public PolylineCallback(Object target) {
        this.target = target;
    }

    @Override
    public double transform(double input) {
        // The cast throws unless target is a CurveParameters. Linear example: slope 2,
        // linearOffset 1, threshold 1 and input 0.5 give 2*0.5+1 = 2.
        CurveParameters params = (CurveParameters) this.target;
        // Inputs at or above the threshold use the power segment, and all others use the linear
        // one. Example: gamma 2, scale 1, offset 1, powerOffset 0 and input 2 give (2+1)^2 = 9.
        return input >= params.threshold ? Math.pow((params.scale * input) + params.offset, params.gamma) + params.powerOffset : (params.slope * input) + params.linearOffset;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnPolylineClickListener
    public void onPolylineClick(Polyline polyline) {
        MapApplier owner = (MapApplier) this.target;
        Intrinsics.checkNotNullParameter(polyline, "polyline");
        // Walks the applier's decorations in iteration order. Each InputHandlerNode met replaces
        // lastHandler, so the order of the decorations decides which handler wins.
        Iterator iterator = owner.decorations.iterator();
        Function1<Object, Object> handler = null;
        Function1<Object, Object> lastHandler = null;
        // Only the handler from the last InputHandlerNode is invoked. Without one, the click is
        // ignored.
        while (true) {
            if (!iterator.hasNext()) {
                // Iteration is finished, so the last handler seen is kept. It stays null if no
                // InputHandlerNode was found.
                handler = lastHandler;
                break;
            }
            MapApplier.Node node = (MapApplier.Node) iterator.next();
            if (node instanceof PolylineNode) {
                if (Intrinsics.areEqual(null, polyline)) {
                    break;
                }
            }
            if (node instanceof InputHandlerNode) {
                // The stored value may be null. Such a node then still overwrites a handler found
                // earlier, leaving no handler from the nodes before it.
                lastHandler = (Function1<Object, Object>) ((InputHandlerNode) node).onPolylineClick.getValue();
            }
        }
        if (handler != null) {
            handler.invoke(polyline);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        // Requires target to be a one-argument function and the task result to be a String.
        Function1<Object, Object> translation = (Function1<Object, Object>) this.target;
        String translatedText = (String) result;
        // Both checks fail fast on null, so the function is never invoked with a null argument.
        Intrinsics.checkNotNullParameter(translation, "$translation");
        Intrinsics.checkNotNullExpressionValue(translatedText, "translatedText");
        translation.invoke(translatedText);
    }
}

package app.curve;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Iterator;

import we.a0_2;
import we.o1_2;

/**
 * Each method casts target to the type it needs: a curve, a translation callback or a click owner.
 */
public final class PolylineCallback implements Transform, OnSuccessListener, GoogleMap.OnPolylineClickListener {
    public final Object target;

    public PolylineCallback(Object target) {
        this.target = target;
    }

    @Override
    public double transform(double input) {
        CurveParameters params = (CurveParameters) this.target;
        // Inputs at or above e use the power segment, and all others use the linear one. Example:
        // a=2, b=1, c=1, f=0 and input 2 give (2+1)^2 = 9.
        return input >= params.e ? Math.pow((params.b * input) + params.c, params.a) + params.f : (params.d * input) + params.g;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnPolylineClickListener
    public void onPolylineClick(Polyline polyline) {
        we.x_2 owner = (we.x_2) this.target;
        ug.l_2.g(polyline, "polyline");
        Iterator iterator = owner.e.iterator();
        tg.l_2 handler = null;
        tg.l_2 lastHandler = null;
        // Only the handler from the last we.u_2 node is invoked. Without one, the click is
        // ignored.
        while (true) {
            if (!iterator.hasNext()) {
                handler = lastHandler;
                break;
            }
            a0_2 node = (a0_2) iterator.next();
            if (node instanceof o1_2) {
                if (ug.l_2.b(null, polyline)) {
                    break;
                }
            }
            if (node instanceof we.u_2) {
                lastHandler = (tg.l_2) ((we.u_2) node).d.getValue();
            }
        }
        if (handler != null) {
            handler.invoke(polyline);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        tg.l_2 translation = (tg.l_2) this.target;
        String translatedText = (String) result;
        ug.l_2.g(translation, "$translation");
        ug.l_2.f(translatedText, "translatedText");
        translation.invoke(translatedText);
    }
}

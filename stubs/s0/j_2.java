/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package s0;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

/** Composer, with R8's letters for its methods; a is the real composer it hands on to. */
public final class j_2 {
    public final Composer a;

    public j_2(Composer composer) {
        this.a = composer;
    }

    /** Composer.Empty. */
    public static final class a_2 {
        public static final Object a = Composer.Companion.getEmpty();
    }

    public void e(int key) { a.startReplaceableGroup(key); }
    public void G() { a.endReplaceableGroup(); }
    public void H() { a.endNode(); }
    public boolean i(int value) { return a.changed(value); }
    public boolean I(Object value) { return a.changed(value); }
    public boolean u() { return a.getSkipping(); }
    public void y() { a.skipToGroupEnd(); }
    public int E() { return a.getCompoundKeyHash(); }
    public CompositionLocalMap A() { return a.getCurrentCompositionLocalMap(); }
    public Applier<?> w() { return a.getApplier(); }
    public void t() { a.startReusableNode(); }
    public boolean m() { return a.getInserting(); }
    public <T> void J(Function0<? extends T> factory) { a.createNode(factory); }
    public void C() { a.useNode(); }
    public Object f() { return a.rememberedValue(); }
    public void D(Object value) { a.updateRememberedValue(value); }
}

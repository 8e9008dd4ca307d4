/* Stand-in for an R8-renamed Jetpack Compose name that CategoryItemContent uses: it hands on to the real Compose runtime. */
package s0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** MutableState: a value held in a real snapshot state, so reading it in composition tracks it. */
public final class g1_2<T> {
    private final MutableState<T> state;

    public g1_2(T value) {
        this.state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public T getValue() { return state.getValue(); }

    public void setValue(T value) { state.setValue(value); }
}

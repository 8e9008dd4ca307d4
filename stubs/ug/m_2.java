package ug;

/** Stand-in for the R8-renamed kotlin.jvm.internal.Lambda: a lambda class of the given arity. */
public abstract class m_2 extends kotlin.jvm.internal.Lambda<Object> {
    public m_2(int arity) {
        super(arity);
    }
}

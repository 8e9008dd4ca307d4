/*
 * Immutable value type for four integer edge offsets that converts to and from
 * android.graphics.Insets. It compares by value, and all-zero requests made through of share one
 * instance.
 */
package app.insets;

import android.graphics.Insets;

public final class EdgeInsets {
    /**
     * Returned by of for all-zero input. Compare with equals, because the public constructor can
     * still create separate zero instances.
     */
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public static final class Compat {
        /**
         * Delegates to the platform factory, which is available from API level 29.
         */
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Example: of(0,0,0,0) returns EMPTY itself, while of(0,8,0,0) allocates a new instance.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? EMPTY : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        // Reads the platform object's public fields, so a null argument throws
        // NullPointerException.
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return Compat.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so an exact class match behaves like instanceof here.
        if (o == null || EdgeInsets.class != o.getClass()) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) o;
        return this.bottom == edgeInsets.bottom && this.left == edgeInsets.left && this.right == edgeInsets.right && this.top == edgeInsets.top;
    }

    @Override
    public int hashCode() {
        // Example: left 1, top 2, right 3, bottom 4 gives ((1*31+2)*31+3)*31+4 = 31810. Large
        // values wrap silently, which still matches equals.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        // Produces text such as Insets{left=1, top=2, right=3, bottom=4}.
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return sb.append(this.bottom).append('}').toString();
    }
}

// Stand-in for the data-binding runtime's ObservableBoolean: a boolean holder.
package android.databinding;

public class ObservableBoolean {
    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}

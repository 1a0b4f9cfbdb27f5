// Stand-in for the data-binding runtime's DataBindingUtil, which no registry serves.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public class DataBindingUtil {
    // The real runtime reaches the app's mapper through a class the build generates; this
    // stand-in names the app's mapper directly.
    private static final DataBinderMapper sMapper = new com.lorsalia.nm.carsharing.DataBinderMapperImpl();
    private static final WeakHashMap<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    /**
     * No setter exists here, so this stays null; the library's DataBindingUtil can change it
     * through setDefaultComponent.
     */
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view, layoutId, bindingComponent);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId, DataBindingComponent bindingComponent) {
        ViewDataBinding existing = sBindings.get(root);
        return (T) (existing != null ? existing : sMapper.getDataBinder(bindingComponent, root, layoutId));
    }

    static void remember(View root, ViewDataBinding binding) {
        sBindings.put(root, binding);
    }
}

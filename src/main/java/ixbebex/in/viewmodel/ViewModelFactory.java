/*
 * Factory that hands back one pre-built GstViewModel for any requested class that is GstViewModel
 * or a subtype of it. Other view model classes are created by the default NewInstanceFactory
 * logic. The class-keyed map is shared across calls.
 */
package ixbebex.in.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Keyed by requested class; each create call overwrites the entry for that class with the
     * supplied model.
     */
    private final Map<Class<? extends ViewModel>, ViewModel> mLookUpFactory = new HashMap<>();
    GstViewModel viewModel;

    public ViewModelFactory(GstViewModel gstViewModel) {
        this.viewModel = gstViewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // The supplied view model is always registered first, so it is the one returned
        mLookUpFactory.put(modelClass, viewModel);
        // Other classes still get an entry in the map above, but are built by the superclass
        // instead.
        if (GstViewModel.class.isAssignableFrom(modelClass)) {
            GstViewModel model;
            if (mLookUpFactory.containsKey(modelClass)) {
                model = (GstViewModel) mLookUpFactory.get(modelClass);

            } else {
                try {
                    model = (GstViewModel) modelClass.getConstructor(Runnable.class).newInstance(new Runnable() {
                        @Override
                        public void run() {

                            mLookUpFactory.remove(modelClass);
                        }
                    });
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
                mLookUpFactory.put(modelClass, model);
            }
            // Unchecked cast to T; generics are erased, so no runtime type check happens here.
            return (T) model;
        } else {
            // The default factory calls the class's public no-argument constructor.
            return super.create(modelClass);
        }
    }
}

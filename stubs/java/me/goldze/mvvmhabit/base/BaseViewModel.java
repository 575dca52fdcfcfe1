// Stand-in for mvvmhabit's BaseViewModel: a view model that knows its Application.
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseViewModel {
    private final Application application;

    public BaseViewModel(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}

// Stand-in for mvvmhabit's BaseActivity: an AppCompatActivity that wires a data binding to a view model.
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;

import me.goldze.mvvmhabit.bus.Messenger;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        setContentView(initContentView(savedInstanceState));
        binding = createBinding(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        initData();
    }

    // V is the first type argument of the subclass's generic superclass; it is built through its public (View root) constructor.
    @SuppressWarnings("unchecked")
    private V createBinding(View root) {
        // The real class gets the binding from DataBindingUtil; here, if the activity's superclass
        // is not a parameterized type, the cast to ParameterizedType throws ClassCastException.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (V) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(viewModel);
    }
}

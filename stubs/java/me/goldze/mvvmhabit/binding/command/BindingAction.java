// Stand-in for mvvmhabit's BindingAction: an action without arguments.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}

// Stand-in for mvvmhabit's Messenger: an in-process bus of actions registered by recipient under a token.
package me.goldze.mvvmhabit.bus;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;

public class Messenger {
    private static final Messenger DEFAULT = new Messenger();
    private final List<Object[]> entries = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object recipient, Object token, BindingAction action) {
        entries.add(new Object[]{recipient, token, action});
    }

    /** Calls, on the calling thread, every action registered under the token. */
    public void sendNoMsg(Object token) {
        List<BindingAction> actions = new ArrayList<>();
        synchronized (this) {
            for (Object[] e : entries) {
                if (e[1].equals(token)) {
                    actions.add((BindingAction) e[2]);
                }
            }
        }
        for (BindingAction action : actions) {
            action.call();
        }
    }

    public synchronized void unregister(Object recipient) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i)[0] == recipient) {
                entries.remove(i);
            }
        }
    }
}

// Stands in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): holds the state, moves
// every observer through each state in between and tells it of each event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final LinkedHashMap<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;
    private final MutableStateFlow<State> stateFlow = StateFlowKt.MutableStateFlow(State.INITIALIZED);
    private boolean syncing;
    private boolean again;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Unlike the library, which throws IllegalStateException when a registry made this way is used
     * off the main thread, this stub checks the thread nowhere.
     */
    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public int getObserverCount() {
        return observers.size();
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public StateFlow<State> getCurrentStateFlow() {
        return stateFlow;
    }

    public void setCurrentState(State next) {
        moveTo(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    private void moveTo(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + next + ", but was " + state + " in component " + owner);
        }
        state = next;
        stateChanged(next);
        stateFlow.setValue(next);
        sync();
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    /** Called after each change of the current state, before the observers are told. */
    protected void stateChanged(State next) {
    }

    private void sync() {
        if (syncing) {
            again = true;
            return;
        }
        syncing = true;
        try {
            do {
                again = false;
                List<LifecycleObserver> order = new ArrayList<>(observers.keySet());
                // Observers above the state move down first, newest first.
                List<LifecycleObserver> reversed = new ArrayList<>(order);
                Collections.reverse(reversed);
                for (LifecycleObserver observer : reversed) {
                    State at;
                    while ((at = observers.get(observer)) != null && at.compareTo(state) > 0 && !again) {
                        Event event = Event.downFrom(at);
                        observers.put(observer, event.getTargetState());
                        dispatch(observer, event);
                    }
                }
                // Then observers below the state move up, oldest first.
                for (LifecycleObserver observer : order) {
                    State at;
                    while ((at = observers.get(observer)) != null && at.compareTo(state) < 0 && !again) {
                        Event event = Event.upFrom(at);
                        // Where no event leads up from an observer's state, this stub stops moving
                        // it, while the library throws IllegalStateException.
                        if (event == null) {
                            break;
                        }
                        observers.put(observer, event.getTargetState());
                        dispatch(observer, event);
                    }
                }
            } while (again);
        } finally {
            syncing = false;
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        // Only LifecycleEventObserver is told of events here, while the library also calls
        // DefaultLifecycleObserver's methods, which this stub skips.
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}

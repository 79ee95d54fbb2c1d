package result;

/**
 * A change a field reports: its new value (StateSetter kind 14 stores it; kinds 15 and 22 only react to it); an
 * activity's result (e.ClickEvent, the installer's answer StateSetter kind 22 reacts to) is one.
 */
public class ChangeEvent {
    public final Object value;

    public ChangeEvent(Object value) {
        this.value = value;
    }
}

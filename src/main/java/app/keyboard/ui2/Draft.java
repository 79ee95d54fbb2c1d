package app.keyboard.ui2;

/**
 * The item an option row stands for, as OptionItems.OptionItem gets it (SwitchableComposable kind 4).
 * No file builds that kind or reads a member of it, so it holds nothing.
 */
public interface Draft {
}

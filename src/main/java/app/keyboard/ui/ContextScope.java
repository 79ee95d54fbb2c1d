/*
 * Four scope constants, declared from None to Process, with no behaviour.
 */
package app.keyboard.ui;

public enum ContextScope
{
    None, 
    Composition, 
    Session, 
    Process;
}

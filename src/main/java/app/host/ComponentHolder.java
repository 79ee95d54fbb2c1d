/*
 * Holds fourteen public ServiceProvider slots, handlerA through handlerN, and has no logic of its
 * own, so whatever fills or reads them works directly on the fields.
 */
package app.host;

public final class ComponentHolder implements j3.e_2, m3.a_2 {
    public ServiceProvider handlerA;
    public ServiceProvider handlerB;
    public ServiceProvider handlerC;
    public ServiceProvider handlerD;
    public ServiceProvider handlerE;
    public ServiceProvider handlerF;
    public ServiceProvider handlerG;
    public ServiceProvider handlerH;
    public ServiceProvider handlerI;
    public ServiceProvider handlerJ;
    public ServiceProvider handlerK;
    public ServiceProvider handlerL;
    public ServiceProvider handlerM;
    public ServiceProvider handlerN;
}

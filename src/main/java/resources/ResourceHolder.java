package resources;

/** A held resource that BackgroundTask's last kind releases. */
public interface ResourceHolder {
    void release();
}

package handlers;

/** A handler of install results (AppHelpers is one; it is told them as an InstallResultCallback). */
public interface ResultHandler {
}

// Stand-in for the owner class that Kotlin names in a local function reference, under the name the app files use.
package app.collect;

public final class LocalFunctionOwner {
    private LocalFunctionOwner() {
    }
}

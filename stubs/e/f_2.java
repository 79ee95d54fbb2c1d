// Stands in for androidx.activity.result.ActivityResultRegistryOwner under its minified name
// (e = getActivityResultRegistry).
package e;

public interface f_2 {
    b.i_2 e();
}

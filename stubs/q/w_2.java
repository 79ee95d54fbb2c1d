// Stands in for an androidx.collection type under its minified name; the files only name it as a result
// type and call nothing on it.
package q;

public interface w_2 {
}

// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor
package c7;

public interface e_2 {
}

// Stand-in for the image slider library's indicator animation enum, under the obfuscated name the app calls.
package bb;

public enum f_2 {
    SWAP
}

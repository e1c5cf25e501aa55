// Stand-in for the image slider library's page transform enum, under the obfuscated name the app calls.
package va;

public enum a_2 {
    SIMPLETRANSFORMATION
}

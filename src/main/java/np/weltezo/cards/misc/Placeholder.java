/*
 * Declares an empty class with no fields, constructors or methods.
 */
package np.weltezo.cards.misc;

public class Placeholder {
}

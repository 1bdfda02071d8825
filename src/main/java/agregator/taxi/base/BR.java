package agregator.taxi.base;

/**
 * Empty class that declares no fields or methods of its own.
 */
public class BR {
}

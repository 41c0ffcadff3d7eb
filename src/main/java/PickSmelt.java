/**
 * Declares an empty class in the default package with no members.
 */
public class PickSmelt{
}

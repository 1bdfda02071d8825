/*
 * Holds a single nested marker interface, NoScroll, with no members.
 */
package agregator.taxi.base.view.ui

interface ToolbarBehavior {
    interface NoScroll
}

/*
 * Declares two nested marker interfaces and a source-only annotation, State.
 */
package agregator.taxi.base.view.ui

interface BottomBarBehavior {
    interface Hide
    interface ShowWithoutScroll

    @Retention(AnnotationRetention.SOURCE)
    annotation class State {
        companion object {}
    }
}

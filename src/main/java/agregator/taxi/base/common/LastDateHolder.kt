/*
 * Declares an interface with no members, usable only as a type marker.
 */
package agregator.taxi.base.common

interface LastDateHolder {

}

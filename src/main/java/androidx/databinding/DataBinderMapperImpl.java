/*
 * Adds the agregator.taxi.base binding mapper to the merged mapper data binding uses.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new agregator.taxi.base.DataBinderMapperImpl());
  }
}

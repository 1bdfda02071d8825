package agregator.taxi.base.common

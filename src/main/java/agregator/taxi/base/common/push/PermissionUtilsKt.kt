package agregator.taxi.base.common.push

package agregator.taxi.base.data.service.model

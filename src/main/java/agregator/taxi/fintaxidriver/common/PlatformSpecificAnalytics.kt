package agregator.taxi.fintaxidriver.common

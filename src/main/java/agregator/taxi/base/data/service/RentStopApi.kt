package agregator.taxi.base.data.service

/**
 * API интерфейс для остановки аренды
 */
interface RentStopApi

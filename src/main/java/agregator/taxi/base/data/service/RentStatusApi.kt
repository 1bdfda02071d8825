package agregator.taxi.base.data.service

/**
 * API интерфейс для проверки статуса аренды
 */
interface RentStatusApi

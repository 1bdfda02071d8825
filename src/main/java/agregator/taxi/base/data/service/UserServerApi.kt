package agregator.taxi.base.data.service

/**
 * API интерфейс сервера пользователя
 */
interface UserServerApi

/*
 * Holds a single "server" string from a response, with equality, hashing and toString based on it.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class ServerData {
    @SerializedName("server")
    private lateinit var server: String
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerData) return false

        if (server != other.server) return false

        return true
    }

    override fun hashCode(): Int {
        return server.hashCode()
    }

    override fun toString(): String {
        return "ServerData(" +
                "server=$server" +
                ')'
    }
}

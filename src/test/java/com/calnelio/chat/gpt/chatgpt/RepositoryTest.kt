/*
 * Tests ChatCompletionRepository and ImageGenRepository against a bare JDK HttpServer on a free
 * loopback port. The test sets the server's reply status and body, and the server records the last
 * request's Authorization header plus its method, path and body. Each repository is built on the
 * app's APIClient, reached through openai.base_url, and posts its outcome to a LiveData that
 * settle polls until it leaves LOADING. The tests check that a chat answer is parsed, and that
 * error statuses and a refused connection become ERROR resources with set codes and messages.
 */
package com.calnelio.chat.gpt.chatgpt

import com.calnelio.chat.gpt.chatgpt.api.APIClient
import com.calnelio.chat.gpt.chatgpt.api.APIInterface
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatMessageRequest
import com.calnelio.chat.gpt.chatgpt.data.models.chatCompletion.ChatRequest
import com.calnelio.chat.gpt.chatgpt.data.models.imageGen.ImageGenRequest
import com.calnelio.chat.gpt.chatgpt.data.repository.ChatCompletionRepository
import com.calnelio.chat.gpt.chatgpt.data.repository.ImageGenRepository
import com.calnelio.chat.gpt.chatgpt.utils.Constants
import com.calnelio.chat.gpt.chatgpt.utils.Resource
import com.calnelio.chat.gpt.chatgpt.utils.Status
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The repositories against a server that answers with a chosen status.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private lateinit var server: HttpServer
    /**
     * status and answer are read by the handler on every request, so a test can change them
     * between calls.
     */
    private var status = 200
    private var answer = "{}"
    private var authorization: String? = null
    private var request = ""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            // Records, for example, POST /v1/chat/completions followed by the raw JSON body, so
            // the test can compare the request exactly.
            request = exchange.requestMethod + " " + exchange.requestURI.path + " " +
                exchange.requestBody.reader().readText()
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Port 0 let the system pick a free port; this points the app's client at it.
        System.setProperty("openai.base_url", "http://localhost:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
    }

    private fun api() = APIClient.getClient(RuntimeEnvironment.getApplication())
        .create(APIInterface::class.java)

    private val chatRequest = ChatRequest("gpt-3.5-turbo", listOf(ChatMessageRequest("user", "hi")))

    /**
     * What the chat and the image repository each post for one request.
     */
    private fun results(): List<Resource<*>> {
        // Both requests go out at once, and one settle waits for both. A null value means nothing
        // has been posted yet, and LOADING means no answer has arrived.
        val chat = ChatCompletionRepository(api()).apply { sendChatRequest(chatRequest) }
        val images = ImageGenRepository(api()).apply { sendRequest(ImageGenRequest("a cat")) }
        val data = listOf(chat.chats, images.generatedImages)
        assertTrue(settle { data.all { it.value != null && it.value!!.status != Status.LOADING } })
        return data.map { it.value!! }
    }

    @Test
    fun chatRequestCarriesTheKeyAndItsAnswerIsParsed() {
        answer = """{"choices":[{"message":{"role":"assistant","content":"Hi!"}}],
            "usage":{"prompt_tokens":1,"completion_tokens":1,"total_tokens":2}}"""
        val chat = ChatCompletionRepository(api())
        chat.sendChatRequest(chatRequest)
        assertTrue(settle { chat.chats.value?.status == Status.SUCCESS })

        assertEquals("Hi!", chat.chats.value!!.data!!.choices[0].message.content)
        assertEquals(2, chat.chats.value!!.data!!.usage.totalTokens)
        assertEquals("Bearer " + Constants.GPT_API_KEY, authorization)
        // The body must serialize exactly to model and then messages, with no other fields.
        assertEquals(
            "POST /v1/chat/completions " +
                """{"model":"gpt-3.5-turbo","messages":[{"role":"user","content":"hi"}]}""",
            request
        )
    }

    @Test
    fun errorStatusesAndTransportFailuresMapToCodesAndMessages() {
        // Each triple is the server's status, then the expected code and message. 401 and 404 keep
        // their codes, while 500 must come back as code 501 with Unknown error.
        for ((status, code, message) in listOf(
            Triple(401, 401, "Unauthorized"),
            Triple(404, 404, "Not Found!"),
            Triple(500, 501, "Unknown error")
        )) {
            // this.status is the field the handler reads; the destructured status shadows it
            // inside the loop.
            this.status = status
            for (result in results()) {
                assertEquals(Status.ERROR, result.status)
                assertEquals(code, result.code)
                assertEquals(message, result.message)
            }
        }

        // With the server stopped, the connection is refused. Both repositories must then report
        // code 400 and a message beginning Failed to connect.
        server.stop(0)
        for (result in results()) {
            assertEquals(Status.ERROR, result.status)
            assertEquals(400, result.code)
            assertTrue(result.message!!, result.message!!.startsWith("Failed to connect"))
        }
    }
}

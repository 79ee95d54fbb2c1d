/*
 * Connects web-socket activity to the owning StreamingSession. Q builds and sends the run-task
 * JSON message with the session's task id. P hands each text message to the session. N turns an
 * exception and an optional HTTP response into a FailureReason, a status class and a provider
 * error kind. A reports a close before the final result and closes the socket with the same code.
 * Every failure report runs inside session.lock, the lock Q also holds while it checks
 * session.closed and sends.
 */
package app.asr2;

import app.ui2.SharedHelpersKt;
import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

public final class AsrWebSocketListener extends f4.c_2 {

   /**
    * Source of the lock, closed flag, task id and failure reporting used by every callback.
    */
   public final StreamingSession owner;
   /**
    * Copied into the task parameters of the run-task message that Q sends.
    */
   public final boolean streamingEnabled;


   public AsrWebSocketListener(StreamingSession owner, boolean streamingEnabled) {
      this.owner = owner;
      this.streamingEnabled = streamingEnabled;
   }

   @Override
   public final void A(okhttp3.WebSocket webSocket, int code, String reason) {
      StreamingSession session = this.owner;
      synchronized(session.lock) {
         // Holding the same lock as Q keeps this report from interleaving with Q's closed check
         // and send.
         StreamingSession.reportFailure(session, "message_closed_before_final", FailureReason.ClosedBeforeFinal, null, null, null, 28);
      }
      // Closes with the code it was given, after the lock is released; the reason text is not
      // passed on.
      webSocket.close(code, null);
   }

   @Override
   public final void N(okhttp3.WebSocket webSocket, Exception error, okhttp3.Response response) {
      StreamingSession session = this.owner;
      String body;
      FailureReason reason;
      Integer statusCode;
      ProviderErrorKind errorKind;
      if(response != null) {
         try {
            // Any failure while reading the body leaves it null, so parsing and classification go
            // on without a body.
            body = response.body().string();
         } catch (Exception ignored) {
            body = null;
         }

         c4.r_2 json = ProviderErrors.json;
         statusCode = Integer.valueOf(response.code());
         ParsedError parsedError = ProviderErrors.parseApiError(body);
         String errorCode;
         if(parsedError != null) {
            errorCode = parsedError.code;
         } else {
            errorCode = null;
         }

         // errorKind stays null when there is no response, because there is then no status or
         // error code to classify.
         errorKind = ProviderErrors.classifyCode(statusCode, errorCode);
      } else {
         errorKind = null;
      }

      // Timeouts are split first: a socket timeout with no response is TransportTimeout, while a
      // socket timeout that came with a response, or a coroutine TimeoutCancellationException,
      // falls to Timeout.
      if(error instanceof SocketTimeoutException && response == null) {
         reason = FailureReason.TransportTimeout;
      } else if(!(error instanceof SocketTimeoutException) && !(error instanceof kotlinx.coroutines.TimeoutCancellationException)) {
         // UnknownHostException, ConnectException, SSLException and ProtocolException all extend
         // IOException, so they must be tested before the IOException branch or all would become
         // NetworkIo; an SSLHandshakeException, for example, lands on Tls.
         if(error instanceof UnknownHostException) {
            reason = FailureReason.Dns;
         } else if(error instanceof ConnectException) {
            reason = FailureReason.Connect;
         } else if(error instanceof SSLException) {
            reason = FailureReason.Tls;
         } else if(error instanceof ProtocolException) {
            reason = FailureReason.Protocol;
         } else if(error instanceof IOException) {
            reason = FailureReason.NetworkIo;
         } else {
            reason = FailureReason.Other;
         }
      } else {
         reason = FailureReason.Timeout;
      }

      if(response != null) {
         statusCode = Integer.valueOf(response.code());
      } else {
         statusCode = null;
      }

      synchronized(session.lock) {
         // statusCode is null when there is no response, and it is handed to statusClass
         // unchanged.
         StreamingSession.reportFailure(session, "message_transport_failed", reason, HttpStatusClass.statusClass(statusCode), null, errorKind, 8);
      }
   }

   @Override
   public final void P(String message, okhttp3.WebSocket webSocket) {
      // Unlike the other callbacks, this one does not take session.lock before passing the message
      // on.
      this.owner.handleServerMessage(message);
   }

   @Override
   public final void Q(okhttp3.WebSocket webSocket, okhttp3.Response response) {
      StreamingSession session = this.owner;
      Object lock = session.lock;
      boolean streamingEnabled = this.streamingEnabled;
      synchronized(lock) {
         // Nothing is sent once the session is marked closed.
         if(!session.closed) {
            c4.z_2 payloadBuilder = new c4.z_2();
            SharedHelpersKt.putString(payloadBuilder, "task_group", "audio");
            SharedHelpersKt.putString(payloadBuilder, "task", "asr");
            SharedHelpersKt.putString(payloadBuilder, "function", "recognition");
            SharedHelpersKt.putString(payloadBuilder, "model", "qwen-audio-3.1-asr-flash-message");
            // TaskParametersLambda builds the parameters entry from streamingEnabled.
            SharedHelpersKt.putNestedMap(payloadBuilder, "parameters", new TaskParametersLambda(0, streamingEnabled));
            payloadBuilder.b(new c4.z_2().a(), "input");
            kotlinx.serialization.json.JsonObject payload = payloadBuilder.a();
            // A LinkedHashMap keeps insertion order, so the serialized text puts header before
            // payload.
            Map map = new LinkedHashMap<>();
            c4.z_2 headerBuilder = new c4.z_2();
            SharedHelpersKt.putString(headerBuilder, "action", "run-task");
            SharedHelpersKt.putString(headerBuilder, "task_id", session.taskId);
            SharedHelpersKt.putString(headerBuilder, "streaming", "duplex");
            map.put("header", headerBuilder.a());
            map.put("payload", payload);
            // Serializes the header/payload map as a JSON object
            String runTaskMessage = p3.n_2.P0((Iterable)map.entrySet(), ",", "{", "}", new c3.p0_2(8), 24);
            // WebSocket.send returns false when the message is not enqueued; that is reported as a
            // SendQueue failure while the lock is still held.
            if(!webSocket.send(runTaskMessage)) {
               StreamingSession.reportFailure(session, "message_start_send_failed", FailureReason.SendQueue, null, null, null, 28);
            }
         }
      }
   }
}

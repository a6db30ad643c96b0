/*
 * Declares a chunk-transfer session API: starting and cancelling sessions, fetching a chunk file
 * as an asynchronous result, reporting transferred chunks, requesting chunks, and signalling
 * completion or failure.
 */
package app.helper;

import java.util.HashMap;
import java.util.List;

public interface ChunkService {

  androidx.emoji2.text.s_2 startSession(HashMap fileStatusDownloadStatus);

  void cancelSession(int id, String sliceId);

  /**
   * Returns the chunk file matching specified parameters.
   */
  androidx.emoji2.text.s_2 getChunkFile(
      int id, int packName, String sliceId, String sliceId2);

  void notifyChunkTransferred(int id, int packName, String sliceId, String sliceId2);

  void requestChunks(List chunkIds);

  void notifyComplete();

  void notifyFailure(int statusCode);
}

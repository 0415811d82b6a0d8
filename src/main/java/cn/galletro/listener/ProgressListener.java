package cn.galletro.listener;

/** 
 * description desc this for callback for progress change.
 */
public interface ProgressListener {

  /**
   * this method will be called on calling thread
   *
   * @param bytesWritten         bytes current upload or download
   * @param contentLength        contentLength total data transfer
   * @param done                 done is the callback is done;
   */

  void onProgress(long bytesWritten, long contentLength, boolean done);
}

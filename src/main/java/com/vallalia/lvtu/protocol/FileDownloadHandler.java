/*
 * Streams an HTTP reply body into the file at savePath, reporting progress after each chunk and,
 * when the copy finishes, posting the save path. Every failure, including a null body stream, is
 * wrapped in ProcessException and passed to postMessage, so postMessage receives either an
 * exception or the path string.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.exception.ProcessException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class FileDownloadHandler implements RequestCallback {
	final StringProgressCallback listener;
	final String savePath;
	FileDownloadHandler(StringProgressCallback listener, String savePath){
		this.listener = listener;
		this.savePath = savePath;
	}
	@Override
	public void onFailure(RequestLine line, Exception exception) {
		Exception e = new ProcessException(exception);
		listener.postMessage(e);
	}

	@Override
	public void onSuccess(RequestLine line, HttpResponse response) {
		long totalLength = response.getEntity().getContentLength(); // 文件的总长度
		InputStream input;
		try {
			input = response.getEntity().getContent();
		
			if (input == null) {
				Exception e = new ProcessException("InputStream == null");
				listener.postMessage(e);
				return;
			}
		
		int mCurrentSize = 0;// 已写入的字节数
		File file = new File(savePath);
		// mkdirs on the full path also creates the parent directories; the delete below then
		// clears whatever sits at savePath so createNewFile starts an empty file.
		file.mkdirs();
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();// 新建文件
		FileOutputStream fl = new FileOutputStream(file);
		try {
	
		byte[] buf = new byte[2048];
		// 保存文件

		int ch = -1;

		// A read may return fewer than 2048 bytes, so a 5000-byte body might report 2048, 4096 and
		// then 5000 against the total.
		while ((ch = input.read(buf)) != -1) {
			mCurrentSize += ch;
			fl.write(buf, 0, ch);
			listener.postUpdate(mCurrentSize, totalLength);
		
		}
		fl.flush();
		} finally {
			// The nested finally blocks close the output file even when closing the input throws.
			try {
				input.close();
			} finally {
				fl.close();
			}
		}
		
		
	} catch (IllegalStateException e) {
		e.printStackTrace();
		Exception e1 = new ProcessException(e);
		listener.postMessage(e1);
		return;
	} catch (IOException e) {
		e.printStackTrace();
		Exception e1 = new ProcessException(e);
		listener.postMessage(e1);
		return;
	}
		
		listener.postMessage(savePath);
	}

}

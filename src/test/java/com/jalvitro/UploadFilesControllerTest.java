/*
 * Posts files as the multipart field "file" in a doctor1 session and checks each upload handler's
 * reply text and the bytes that land under target/webapp. /Upload/uploadImg takes only .pdf and
 * answers an empty body. /Upload/upload takes gif, png and jpg and answers success or error.
 */
package com.jalvitro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

public class UploadFilesControllerTest extends WebTestBase {
    private static final byte[] BYTES = {1, 2, 3};

    private ResultActions send(String url, String fileName) throws Exception {
        MockHttpSession session = login("doctor1");
        return mvc.perform(multipart(url).file(new MockMultipartFile("file", fileName, null, BYTES)).session(session));
    }

    private void assertStored(String folder, String fileName) throws Exception {
        // The stored file is found by the suffix of the sent name; the random id in that name is
        // why exactly one match is expected.
        File[] files = new File("target/webapp/" + folder).listFiles((d, n) -> n.endsWith(fileName));
        assertEquals(1, files.length);
        assertArrayEquals(BYTES, Files.readAllBytes(files[0].toPath()));
    }

    @Test
    public void uploadImgStoresPdfsOnly() throws Exception {
        String pdf = newId() + ".pdf";
        send("/Upload/uploadImg", pdf).andExpect(content().string(""));
        assertStored("static/img/uploads", pdf);
        send("/Upload/uploadImg", newId() + ".png").andExpect(content().string("文件类型有误,请重新上传"));
        // A name with no extension gets its own message, not the wrong-type one.
        send("/Upload/uploadImg", "scan").andExpect(content().string("文件类型为空"));
    }

    @Test
    public void uploadStoresGifPngAndJpgOnly() throws Exception {
        // The capital .PNG checks that the extension is matched regardless of case.
        for (String picture : new String[] {newId() + ".gif", newId() + ".PNG", newId() + ".jpg"}) {
            send("/Upload/upload", picture).andExpect(content().string("success"));
            assertStored("uploads", picture);
        }
        send("/Upload/upload", newId() + ".pdf").andExpect(content().string("error"));
    }
}

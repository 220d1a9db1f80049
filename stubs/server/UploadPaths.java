// Stand-in for the app's back end (which can't be had): uploads of pictures and files. The app's
// FileUploader asks v3/local/oss/stsAccess where to upload (a deployment that keeps its files
// itself), posts the file there as multipart form data and gets the file's address back; the
// server keeps the bytes and serves them under that address.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class UploadPaths implements Paths {

    static final String UPLOAD = "v3/local/oss/upload";
    static final String FILES = "v3/local/oss/files/";

    @Override
    public void register(Routes r) {
        r.get("v3/local/oss/stsAccess", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uploadPath", req.baseUrl() + UPLOAD);
            return out;
        });
        r.post(UPLOAD, req -> {
            Request.Part file = null;
            for (Request.Part p : req.parts) {
                if (p.filename != null) {
                    file = p;
                    break;
                }
            }
            if (file == null) {
                throw Routes.error(1, "没有上传文件");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            // A random id, so that an address handed out before a reset never names a later file.
            row.put("id", UUID.randomUUID().toString().replace("-", ""));
            row.put("name", safeName(file.filename));
            row.put("contentType", file.contentType == null ? "application/octet-stream" : file.contentType);
            row.put("size", file.bytes.length);
            row.put("bytes", file.bytes);
            req.store().insert("files", row);
            String path = FILES + row.get("id") + "/" + row.get("name");
            final String id = (String) row.get("id");
            r.get(path, get -> {
                Map<String, Object> stored = get.store().get("files", id);
                if (stored == null) {
                    throw Routes.error(404, "文件不存在");
                }
                return new Routes.Raw((byte[]) stored.get("bytes"), (String) stored.get("contentType"));
            });
            return req.baseUrl() + path;
        });
    }

    /** The file name as a path segment: letters, digits, '.', '-' and '_' only. */
    private static String safeName(String name) {
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        String safe = base.replaceAll("[^A-Za-z0-9._-]", "_");
        return safe.isEmpty() ? "file" : safe;
    }
}

package lantevio.appspro.org.relaxingnotes;

public class VideoSetter {
    private String videoId;
    private String[] ids =  {"ZzeYIPNfo-A","Z1FJPbdXBzI","XMNtEjYmfJ8","Rimp17IRGZM","QNmSY-3ENsI",
            "-nLk_AM3kGQ","xeGWNLz-Vho","26wNFDFaAdQ","Uv967rM-sJs","tQ5p6CBvDXA","qnosCHUvIVM",
            "tftlIpS3YNw","EGdWs0ddL1U","JRR_5-G4-ag","f58O8e5XSkg"};

    /**
     * Establece el identificador del video de Youtube
     */
    public void setVideo(int position) {
        // position must be 0 to 14; any other value throws ArrayIndexOutOfBoundsException.
        this.videoId =ids[position];
    }

    /**
     * Devuelve el identificador del video de Youtube
     */
    public String getVideo() {
        // Returns null until setVideo has been called.
        return videoId;
    }



}

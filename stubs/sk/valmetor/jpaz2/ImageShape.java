/*
 * Stand-in for the jpaz2 library, written for this project from its callers: a picture loaded
 * from the classpath, made of one or more views (the frames of a GIF, or equal parts of a row).
 */
package sk.valmetor.jpaz2;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageShape {

	private final BufferedImage[] views;

	public ImageShape(String folder, String file) {
		this(load(folder, file));
	}

	private ImageShape(BufferedImage[] views) {
		this.views = views;
	}

	/**
	 * Width of one view.
	 */
	public int getWidth() {
		return views[0].getWidth();
	}

	/**
	 * Height of one view.
	 */
	public int getHeight() {
		return views[0].getHeight();
	}

	int getViewCount() {
		return views.length;
	}

	BufferedImage getView(int index) {
		return views[Math.floorMod(index, views.length)];
	}

	/**
	 * Reads /folder/file with every frame it holds.
	 */
	private static BufferedImage[] load(String folder, String file) {
		String path = "/" + folder + "/" + file;
		InputStream data = ImageShape.class.getResourceAsStream(path);
		if (data == null) {
			throw new IllegalArgumentException("Missing resource: " + path);
		}
		try (ImageInputStream in = ImageIO.createImageInputStream(data)) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (!readers.hasNext()) {
				throw new IllegalArgumentException("Not a picture: " + path);
			}
			ImageReader reader = readers.next();
			reader.setInput(in);
			BufferedImage[] frames = new BufferedImage[reader.getNumImages(true)];
			for (int i = 0; i < frames.length; i++) {
				frames[i] = reader.read(i);
			}
			reader.dispose();
			return frames;
		} catch (IOException e) {
			throw new UncheckedIOException(path, e);
		}
	}

	/**
	 * Cuts one picture into a row of equal views side by side.
	 */
	public static class Builder {

		private final String folder;
		private final String file;
		private int viewCount = 1;

		public Builder(String folder, String file) {
			this.folder = folder;
			this.file = file;
		}

		public void setViewCount(int viewCount) {
			this.viewCount = viewCount;
		}

		public ImageShape createShape() {
			BufferedImage picture = load(folder, file)[0];
			int width = picture.getWidth() / viewCount;
			BufferedImage[] views = new BufferedImage[viewCount];
			for (int i = 0; i < viewCount; i++) {
				views[i] = picture.getSubimage(i * width, 0, width, picture.getHeight());
			}
			return new ImageShape(views);
		}
	}
}
